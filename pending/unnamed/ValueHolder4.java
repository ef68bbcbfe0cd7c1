package unnamed;

public class ValueHolder4 {

    public final IlI1Iilli value;

    public ValueHolder4(IlI1Iilli value) {
        this.value = value;
    }

    public IlI1Iilli getValue() {
        return this.value;
    }
}
