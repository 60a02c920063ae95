/*
 * Declares one method that injects MainActivity; ActivityC implements it to perform that
 * injection.
 */
package com.fenrolia.camerasid;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
