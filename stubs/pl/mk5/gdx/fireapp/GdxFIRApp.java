package pl.mk5.gdx.fireapp;

/**
 * Stand-in for gdx-fireapp's GdxFIRApp (the library is not on Maven Central). The in-process
 * database and sign-in behind this stand-in need no set-up, so configure() does nothing.
 */
public class GdxFIRApp {

    private static final GdxFIRApp INSTANCE = new GdxFIRApp();

    public static GdxFIRApp inst() {
        return INSTANCE;
    }

    public void configure() {
    }
}
