package com.galberio.app.event;

/**
 * Posted when the user logs in (true) or out / the session expires (false).
 */
public class LoginStateEvent {

    /**
     * Fixed at construction; each change of state posts a new event.
     */
    private final boolean login;

    public LoginStateEvent(boolean login) {
        this.login = login;
    }

    public boolean isLogin() {
        return login;
    }
}
