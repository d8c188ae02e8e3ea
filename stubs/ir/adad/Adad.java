// Stand-in for the Adad ad SDK, which no registry serves: it shows no ads and only remembers
// whether the app switched them off.
package ir.adad;

public class Adad {

    public static boolean disabled;

    public static void setDisabled(boolean value) {
        disabled = value;
    }
}
