package unnamed;

/** The player, as a control is handed it. */
public interface PlayerHolder {
}
