package auth;

/** What login and register answer: the session and the user. */
public class AuthResult {
    private String session;
    private String user;

    public String getSession() {
        return session;
    }

    public String getUser() {
        return user;
    }
}
