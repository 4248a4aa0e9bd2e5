package unnamed;

/** Copy B's account: the login and password the game logs in with. */
public class SessionManager {
}
