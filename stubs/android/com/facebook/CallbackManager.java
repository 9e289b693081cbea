// Stand-in for the Facebook SDK's CallbackManager: what LoginManager.registerCallback ties the sign-in callback to.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    /** The stand-in starts no activity, so no activity result is ever its own: always false. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
