/*
 * Tile entity behind each teleporter block. It joins a frequency in TF2TeleporterDBServer, spins
 * and plays its sound while a player is within 64 blocks, and moves entities standing on it to the
 * other teleporter on the same frequency. The frequency number is saved to NBT as Current, or -1
 * when unset; on load it is queued in frequencyToAdd and registered on the next update tick.
 * onCollide counts contacts and the update tick lets that count lapse, and together they decide
 * when an entity has stood long enough and when it has stepped off.
 */
package de.cytalor.TF2Teleporter.common;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

public class TileEntityTF2Teleporter extends TileEntity{
	
	public TF2TeleporterFrequency currentFrequency;
	public int frequencyToAdd;
	public boolean readyToAdd = false;
	
	/**
	 * Starts at the threshold, so the spin sound plays on the second tick; after that it plays
	 * every 44 ticks, counting 0 to 43 and playing on the tick after.
	 */
	public int soundTicks = 42;
	public int delay;
	public double yaw;
	public double prevYaw;
	
	/**
	 * standOnCount counts collision calls and reset counts update ticks since the last one;
	 * playerMoved is cleared on the destination after a teleport so the arriving entity is not
	 * sent straight back.
	 */
	public int standOnCount = 0;
	public boolean playerMoved = false;
	public int reset;
	
	@Override
	public void func_145845_h()
	{
		if(field_145850_b.field_72995_K)
		{
			if(soundTicks > 42)
			{
				if(TF2TeleporterMod.proxy.isTeleporterActive(field_145851_c, field_145848_d, field_145849_e))
					field_145850_b.func_72980_b(field_145851_c, field_145848_d, field_145849_e, "tf2teleporter:spin", TF2TeleporterMod.spinVolume, 1.0F, false);
				
				soundTicks = 0;
			} else
			{
				soundTicks++;
			}
		} else 
		{
			// no collision for a few ticks means the entity has stepped off
			reset++;
			// After 11 ticks without a collision the standing count starts over and teleporting is
			// allowed again.
			if(reset > 10)
			{
				standOnCount = 0;
				playerMoved = true;
			}
		}
		
		// frequency read from NBT is registered on the first tick
		if(this.readyToAdd && currentFrequency == null && frequencyToAdd > -1)
		{
			this.removeOldFrequency();
			this.addNewFrequency(frequencyToAdd);
			
			if(field_145850_b.field_72995_K)
			{
				ServerPacketHandler.sendRefreshDB();
			}
			
			readyToAdd = false;
		}
		
		prevYaw = yaw;
		if(!this.anyPlayerInRange())
			return;

		// delay is 200 to 799 after the first tick, so the step is 1000/400 = 2.5 down to about
		// 1.0 degree; the first tick, with delay 0, steps 5. prevYaw keeps the previous angle and
		// wraps with yaw so interpolation does not jump.
		yaw += 1000.0F / (delay + 200.0F);
		while(yaw>360.0)
		{
			yaw -= 360.0;
			prevYaw -= 360.0;
		}
		delay = 200 + field_145850_b.field_73012_v.nextInt(600);

	}
	
	/**
	 * Accepts only 0 to maxFrequencies-1, so with the default of 100 a value of 100 fails. On
	 * success the frequency is looked up for this world's dimension key, needsUpdate is raised and
	 * func_70296_d is called. It also returns false if the frequency refuses the teleporter.
	 */
	public boolean addNewFrequency(int f)
	{
		if(f < 0 || f >= TF2TeleporterDBServer.maxFrequencies)
		{
			return false;
		}
		
		TF2TeleporterFrequency tf = TF2TeleporterDBServer.getOrCreateFrequency(field_145850_b.field_73011_w.field_76574_g, f);
		if(tf.addTeleporter(this))
		{
			currentFrequency = tf;
			TF2TeleporterDBServer.needsUpdate = true;
			func_70296_d();
			return true;
		}
		return false;
	}
	
	public void removeOldFrequency()
	{
		if(currentFrequency != null)
		{
			currentFrequency.removeTeleporter(this);
			func_70296_d();
		}
	}
	
	public void onCollide(Entity entity)
	{
		if(field_145850_b.field_72995_K) return;
		standOnCount++;
		reset = 0;
		
		// Teleports on the 33rd collision without a gap of more than 10 ticks, and only after the
		// entity has been off this pad long enough to set playerMoved.
		if(standOnCount > 32 && playerMoved)
			this.teleportEntity(entity);
	}
	
	/**
	 * There are two paths. Where field_72995_K is set, an active teleporter sends its own position
	 * through the proxy's sendTeleportMe. Otherwise only non-player entities are moved directly:
	 * they are placed at the centre of the counterpart block, 0.3 above its base, the animation is
	 * broadcast and the counterpart's standing state is cleared.
	 */
	public void teleportEntity(Entity entity)
	{
		if(field_145850_b.field_72995_K)
		{
			if(TF2TeleporterMod.proxy.isTeleporterActive(field_145851_c, field_145848_d, field_145849_e))
			{
				field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
				TF2TeleporterMod.proxy.sendTeleportMe(field_145851_c, field_145848_d, field_145849_e);
			}
		} else if(this.isActive())
		{
			TileEntityTF2Teleporter tp = this.currentFrequency.getCounterpart(this);
			if(tp != null && !(entity instanceof EntityPlayer))
			{
				entity.func_70107_b(tp.field_145851_c + 0.5F, tp.field_145848_d + 0.3F, tp.field_145849_e + 0.5F);
				ServerPacketHandler.sendAnimation(field_145850_b.field_73011_w.field_76574_g, field_145851_c, field_145848_d, field_145849_e, tp.field_145851_c, tp.field_145848_d, tp.field_145849_e);
				
				tp.playerMoved = false;
				tp.standOnCount = 0;
				tp.reset = 0;
			}
		}
	}
	
	public boolean isActive()
	{
		return currentFrequency != null && currentFrequency.getCounterpart(this) != null;
	}

	@Override
    public void func_145839_a(NBTTagCompound nbttagcompound)
    {
		super.func_145839_a(nbttagcompound);
		
		// Only the first stored value is queued while one is pending; -1 means no frequency and is
		// ignored.
		int f = nbttagcompound.func_74762_e("Current");
		
		if(f > -1 && !readyToAdd)
		{
			frequencyToAdd = f;
			readyToAdd = true;
		}
    }
	
	@Override
    public void func_145841_b(NBTTagCompound nbttagcompound)
    {
		super.func_145841_b(nbttagcompound);
		
		// -1 is written whenever no frequency is held, including after addNewFrequency rejected
		// the loaded value, so a rejected number is not kept across saves.
		if(currentFrequency != null)
		{
			nbttagcompound.func_74768_a("Current", currentFrequency.getFrequency());
		} else
		{
			nbttagcompound.func_74768_a("Current", -1);
		}
    }
	
	public boolean isSameAs(TileEntityTF2Teleporter tp) 
	{
		// Compares coordinates only, not worlds, so teleporters at the same position in different
		// dimensions count as the same.
		return tp != null && tp.field_145851_c == field_145851_c && tp.field_145848_d == field_145848_d && tp.field_145849_e == field_145849_e;
	}

	public TF2TeleporterFrequency getCurrentFrequency() {
		return currentFrequency;
	}

	public void setCurrentFrequency(TF2TeleporterFrequency currentFrequency) {
		this.currentFrequency = currentFrequency;
	}
	
	public boolean isRed()
	{
		return field_145850_b.func_147439_a(field_145851_c, field_145848_d, field_145849_e).equals(TF2TeleporterMod.blockTeleporterRed);
	}
	
	public boolean anyPlayerInRange()
	{
		// A null result means no match within 64 blocks of the block centre; the update tick then
		// leaves yaw unchanged.
		return field_145850_b.func_72977_a(field_145851_c+0.5D, field_145848_d+0.5D, field_145849_e+0.5D, 64.0D) != null;
	}
}
