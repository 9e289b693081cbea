/*
 * Builds the navigation action from the chat screen to the image viewer, carrying a temporary URL,
 * an original URL and a GIF flag. The static factory passes the three values to the action's
 * constructor. The constructor checks them and stores them in a map under the keys temp_url,
 * origin_url and isGif. Later, getArguments copies that map into a Bundle for the navigation
 * library. These are the same keys ImageWatcherFragmentArgs.fromBundle requires, so renaming a key
 * on one side breaks the other.
 */
package app.ui.directions;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.global.zawa.R;

import java.util.HashMap;

public class ChatDirections {

    public static ActionChatFragmentToImageWatcherFragment actionChatFragmentToImageWatcherFragment(
            String tempUrl,
            String originUrl,
            boolean isGif) {
        return new ActionChatFragmentToImageWatcherFragment(tempUrl, originUrl, isGif);
    }

    public static class ActionChatFragmentToImageWatcherFragment implements NavDirections {
        /**
         * Raw map shared by the getters, equals, hashCode and getArguments. After construction it
         * holds all three keys, so the casts in the getters do not meet a missing entry.
         */
        public final HashMap arguments = new HashMap();

        public ActionChatFragmentToImageWatcherFragment(String tempUrl,
                                                        String originUrl,
                                                        boolean isGif) {
            // Null URLs are rejected with IllegalArgumentException before the object can be used,
            // so a half-filled map never escapes the constructor.
            if (tempUrl == null) {
                throw new IllegalArgumentException(
                        "Argument \"temp_url\" is marked as non-null but was passed a null value."
                );
            }
            arguments.put("temp_url", tempUrl);
            if (originUrl == null) {
                throw new IllegalArgumentException(
                        "Argument \"origin_url\" is marked as non-null but was passed a null value."
                );
            }
            arguments.put("origin_url", originUrl);
            arguments.put("isGif", isGif);
        }

        public boolean isGif() {
            return (boolean) arguments.get("isGif");
        }

        public String getOriginUrl() {
            return (String) arguments.get("origin_url");
        }

        public String getTempUrl() {
            return (String) arguments.get("temp_url");
        }

        @SuppressWarnings("RedundantIfStatement")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || ActionChatFragmentToImageWatcherFragment.class != object.getClass()) {
                return false;
            }
            ActionChatFragmentToImageWatcherFragment that = (ActionChatFragmentToImageWatcherFragment) object;
            // Two actions are equal only when each key is present in both or in neither, the
            // values match (null counts as equal to null), and the action ids match.
            if (arguments.containsKey("temp_url") != that.arguments.containsKey("temp_url")) {
                return false;
            }
            if (getTempUrl() != null ? !getTempUrl().equals(that.getTempUrl()) : that.getTempUrl() != null) {
                return false;
            }
            if (arguments.containsKey("origin_url") != that.arguments.containsKey("origin_url")) {
                return false;
            }
            if (getOriginUrl() != null ? !getOriginUrl().equals(that.getOriginUrl()) : that.getOriginUrl() != null) {
                return false;
            }
            if (arguments.containsKey("isGif") != that.arguments.containsKey("isGif")) {
                return false;
            }
            if (isGif() != that.isGif()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Mixes the fields in the same order as equals, using factor 31. With tempUrl hash t,
            // originUrl hash o and g as 1 for a GIF, the value is (((31 + t) * 31 + o) * 31 + g) *
            // 31 + action id, with int overflow wrapping.
            result = 31 * result + ((getTempUrl() != null ? getTempUrl().hashCode() : 0));
            result = 31 * result + ((getOriginUrl() != null ? getOriginUrl().hashCode() : 0));
            result = 31 * result + (isGif() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionChatFragmentToImageWatcherFragment(actionId=" + getActionId() + "){"
                    + "tempUrl=" + getTempUrl()
                    + ", originUrl=" + getOriginUrl()
                    + ", isGif=" + isGif()
                    + "}";
        }

        @Override
        public int getActionId() {
            return R.id.action_chatFragment_to_imageWatcherFragment;
        }

        @Override
        public Bundle getArguments() {
            // Builds a new Bundle on every call, copying each present entry with the typed put
            // method so the receiving screen can read it back with getString and getBoolean.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("temp_url")) {
                String tempUrl;
                tempUrl = (String) arguments.get("temp_url");
                __outBundle.putString("temp_url", tempUrl);
            }
            if (arguments.containsKey("origin_url")) {
                String originUrl;
                originUrl = (String) arguments.get("origin_url");
                __outBundle.putString("origin_url", originUrl);
            }
            if (arguments.containsKey("isGif")) {
                boolean isGif;
                isGif = (boolean) arguments.get("isGif");
                __outBundle.putBoolean("isGif", isGif);
            }
            return __outBundle;
        }
    }
}
