package pl.mk5.gdx.fireapp.database;

/**
 * Stand-in for gdx-fireapp's OrderByMode (the library is not on Maven Central); only the mode the
 * game uses.
 */
public enum OrderByMode {
    ORDER_BY_CHILD
}
