package de.cytalor.TF2Teleporter.common.item;

import net.minecraft.item.Item;

/**
 * A crafting piece: the base or the propeller.
 */
public class ItemTF2TeleporterPiece extends Item {
}
