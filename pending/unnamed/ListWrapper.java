package unnamed;

import java.util.List;

public abstract class ListWrapper<T> extends iiiii1il1<T, T>{
	public ListWrapper(List<? extends lIl1<T>> keyframes){
		super(keyframes);
	}
}
