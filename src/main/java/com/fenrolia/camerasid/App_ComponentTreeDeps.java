/*
 * Declares an empty, final public class that has no members or behavior.
 */
package com.fenrolia.camerasid;

public final class App_ComponentTreeDeps {}
