/* Stand-in for the channel SDK's exit callback (the real SDK is a sign-in and billing service, not served by any registry). */
package com.datasdk.notifier;

public interface ExitNotifier {
    /** The channel showed its own exit dialog and the player left. */
    void onSDKExit();

    /** The channel has no exit dialog; the game shows its own. */
    void onNoExiterProvide();
}
