package com.fenrolia.camerasid.util.ads

/**
 * The app-open ad's manager. MainActivity only holds a reference to one; nothing shows app-open
 * ads yet.
 */
class AdmobAppOpenManager
