package com.selrilia.sswf.smail.Gcm;

/**
 * A check the start runs; true when it finished at once, false when its result comes later.
 */
public interface ICheck {

	public boolean check();
}
