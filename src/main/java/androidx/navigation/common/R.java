package androidx.navigation.common;

public final class R {
    private R() {}

    public static final class attr {
        public static int action = 2130903042;
        public static int argType = 2130903094;
        public static int destination = 2130903285;
        public static int enterAnim = 2130903316;
        public static int exitAnim = 2130903317;
        public static int launchSingleTop = 2130903380;
        public static int mimeType = 2130903494;
        public static int nullable = 2130903527;
        public static int popEnterAnim = 2130903555;
        public static int popExitAnim = 2130903556;
        public static int popUpTo = 2130903557;
        public static int popUpToInclusive = 2130903558;
        public static int popUpToSaveState = 2130903559;
        public static int restoreState = 2130903585;
        public static int route = 2130903589;
        public static int startDestination = 2130903620;
        public static int uri = 2130903705;

        private attr() {}
    }

    public static final class styleable {
        public static int NavAction_android_id;
        public static int NavAction_destination = 1;
        public static int NavAction_enterAnim = 2;
        public static int NavAction_exitAnim = 3;
        public static int NavAction_launchSingleTop = 4;
        public static int NavAction_popEnterAnim = 5;
        public static int NavAction_popExitAnim = 6;
        public static int NavAction_popUpTo = 7;
        public static int NavAction_popUpToInclusive = 8;
        public static int NavAction_popUpToSaveState = 9;
        public static int NavAction_restoreState = 10;
        public static int NavArgument_android_defaultValue = 1;
        public static int NavArgument_android_name;
        public static int NavArgument_argType = 2;
        public static int NavArgument_nullable = 3;
        public static int NavDeepLink_action = 1;
        public static int NavDeepLink_android_autoVerify;
        public static int NavDeepLink_mimeType = 2;
        public static int NavDeepLink_uri = 3;
        public static int NavGraphNavigator_startDestination;
        public static int Navigator_android_id = 1;
        public static int Navigator_android_label;
        public static int Navigator_route = 2;
        public static int[] NavAction = {16842960, 2130903285, 2130903316, 2130903317, 2130903380, 2130903555, 2130903556, 2130903557, 2130903558, 2130903559, 2130903585};
        public static int[] NavArgument = {16842755, 16843245, 2130903094, 2130903527};
        public static int[] NavDeepLink = {16844014, 2130903042, 2130903494, 2130903705};
        public static int[] NavGraphNavigator = {2130903620};
        public static int[] Navigator = {16842753, 16842960, 2130903589};

        private styleable() {}
    }
}
