package de.cytalor.TF2Teleporter.common;

/**
 * Server side proxy; a dedicated server has no teleporter list to answer from.
 */
public class CommonProxy {
	
	public void preInit() {
	}
	
	public void load() {
	}
	
	public boolean isTeleporterActive(int x, int y, int z) {
		return false;
	}
	
	public void sendTeleportMe(int x, int y, int z) {
	}
}
