/*
 * Singleton naming the profile screen, with four nested singleton states: clear, form, info and
 * validation dialog. Each nested toString prefixes its own label with the outer instance's text.
 */
package app.profile;

public final class UserProfile2 {

    public static final UserProfile2 instance = new UserProfile2();

    @Override
    public final String toString() {
        return "Profile";
    }

    /**
     * Singleton for the clear-profile state, labeled "Profile: Clear Profile".
     */
    public static final class ClearProfileState {
        public static final ClearProfileState instance;

        static {
            // Built once when the class is initialized; the outer instance is read only later,
            // inside toString.
            ClearProfileState clearProfileState = new ClearProfileState();
            instance = clearProfileState;
        }

        @Override
        public final String toString() {
            // Concatenation calls UserProfile2.instance.toString(), so changing the outer text
            // changes every state label.
            return UserProfile2.instance + ": Clear Profile";
        }
    }

    /**
     * Singleton for the form state, labeled "Profile: Form".
     */
    public static final class ProfileFormState {
        public static final ProfileFormState instance;

        static {
            ProfileFormState profileFormState = new ProfileFormState();
            instance = profileFormState;
        }

        @Override
        public final String toString() {
            return UserProfile2.instance + ": Form";
        }
    }

    /**
     * Singleton for the info state, labeled "Profile: Info".
     */
    public static final class ProfileInfoState {
        public static final ProfileInfoState instance;

        static {
            ProfileInfoState profileInfoState = new ProfileInfoState();
            instance = profileInfoState;
        }

        @Override
        public final String toString() {
            return UserProfile2.instance + ": Info";
        }
    }

    /**
     * Singleton for the validation dialog state, labeled "Profile: Validation Dialog".
     */
    public static final class ProfileValidationState {
        public static final ProfileValidationState instance;

        static {
            ProfileValidationState profileValidationState = new ProfileValidationState();
            instance = profileValidationState;
        }

        @Override
        public final String toString() {
            return UserProfile2.instance + ": Validation Dialog";
        }
    }
}
