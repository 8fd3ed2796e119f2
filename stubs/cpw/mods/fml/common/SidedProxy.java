package cpw.mods.fml.common;

import java.lang.annotation.*;

/** Host stand-in. */
@Retention(RetentionPolicy.RUNTIME)
public @interface SidedProxy {
	/**
	 * Required here; FML gives both a default.
	 */
	String clientSide();
	String serverSide();
}
