package obtato;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

// This class is used on the client
@Environment(EnvType.CLIENT)
public class DoorToDoorClient implements ClientModInitializer {
	/**
	 * This only logs; every registration happens in the common initializer.
	 */
	@Override
	public void onInitializeClient() {
		// Client-side initialization
		DoorToDoor.LOGGER.info("Door To Door Mod Client Initializer loaded.");
	}
}
