package unnamed;

/** Track types of the player: TRACK_TYPE is audio. */
public final class PlayerConstants {
    public static final int TRACK_TYPE = 1;
}
