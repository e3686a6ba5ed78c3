/*
 * Holds a Player and clears its fragmentShown flag on onDismissed; PlayerFragment calls it when
 * the panel closes.
 */
package unnamed;

import pro.media.player.Ui.Activities.Player;

/** Tells Player that its media panel closed, so that Media can open it again. */
public class PlayerCallback {
    final Player player;

    public PlayerCallback(Player player) {
        this.player = player;
    }

    public void onDismissed() {
        player.fragmentShown = false;
    }
}
