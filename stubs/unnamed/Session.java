// Stand-in for the game's login session.
package unnamed;

public class Session {

    public final String username;

    public Session(String username)
    {
        this.username = username;
    }
}
