package cpw.mods.fml.common;

import java.lang.annotation.*;

/** Host stand-in. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
	String modid();
	/**
	 * Required here; FML gives name and version defaults.
	 */
	String name();
	String version();

	@Retention(RetentionPolicy.RUNTIME)
	public @interface EventHandler {}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface Instance { String value(); }
}
