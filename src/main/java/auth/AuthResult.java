/*
 * Holds what the login and register calls answer. No code in the class assigns its fields, so the
 * session, the user, the data and its message each stay null unless something sets them from
 * outside.
 */
package auth;

/** What login and register answer: the session and the user. */
public class AuthResult {
    private String session;
    private String user;
    private Data data;

    public String getSession() {
        return session;
    }

    public String getUser() {
        return user;
    }

    /** What the backend adds for the app, such as a message to show once. */
    public Data getData() {
        return data;
    }

    public static class Data {
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
