/*
 * Keyframe animation whose keyframe and output types are the same T. It only passes the keyframes
 * to the parent.
 */
package unnamed;

import java.util.List;

public abstract class ListWrapper<T> extends KeyframeAnimation<T, T>{
	public ListWrapper(List<? extends Keyframe<T>> keyframes){
		super(keyframes);
	}
}
