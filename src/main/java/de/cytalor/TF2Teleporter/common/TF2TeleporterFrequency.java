package de.cytalor.TF2Teleporter.common;

/**
 * A frequency of one dimension; it links at most two teleporters, tp1 and tp2.
 */
public class TF2TeleporterFrequency {
	
	private int frequency;
	private TileEntityTF2Teleporter tp1;
	private TileEntityTF2Teleporter tp2;
	
	public TF2TeleporterFrequency(int frequency)
	{
		this.frequency = frequency;
	}
	
	/**
	 * True when the teleporter is already in or takes a free slot; false when both hold others.
	 */
	public boolean addTeleporter(TileEntityTF2Teleporter tp)
	{
		if(tp.isSameAs(tp1) || tp.isSameAs(tp2))
			return true;
		if(tp1 == null)
			tp1 = tp;
		else if(tp2 == null)
			tp2 = tp;
		else
			return false;
		return true;
	}
	
	public void removeTeleporter(TileEntityTF2Teleporter tp)
	{
		if(tp.isSameAs(tp1))
			tp1 = null;
		if(tp.isSameAs(tp2))
			tp2 = null;
		tp.setCurrentFrequency(null);
	}
	
	/**
	 * The other teleporter of this frequency, or null when tp is not in it.
	 */
	public TileEntityTF2Teleporter getCounterpart(TileEntityTF2Teleporter tp)
	{
		if(tp.isSameAs(tp1))
			return tp2;
		if(tp.isSameAs(tp2))
			return tp1;
		return null;
	}

	public int getFrequency() {
		return frequency;
	}

	public TileEntityTF2Teleporter getTp1() {
		return tp1;
	}

	public TileEntityTF2Teleporter getTp2() {
		return tp2;
	}
}
