/*
 * Name and value pair that never changes after construction, compared by value.
 */
package unnamed;

import android.text.TextUtils;

public final class Header2 {
    private final  String name;
    private final  String value;

    public Header2(String name, String value){
        this.name= name;
        this.value=value;
    }
    public final  String getName()
    {
        return name;
    }

    public final  String getValue(){
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && Header2.class == obj.getClass()) {
            Header2 header = (Header2)obj;
            return TextUtils.equals(this.name, header.name) && TextUtils.equals(this.value, header.value);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Calls hashCode on both fields, so name and value must be non-null: the result is 31 ×
        // hash(name) + hash(value).
        return this.name.hashCode() * 31 + this.value.hashCode();
    }

    @Override
    public String toString() {
        return "Header[name=" + this.name + ",value=" + this.value + "]";
    }
}
