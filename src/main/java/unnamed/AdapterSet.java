/*
 * Bundles an input supplier, an A-to-R mapper and an output consumer that takes A with T.
 */
package unnamed;

public interface AdapterSet<T,A,R> {
    //数据源供应商
    SafeSupplier<A> getInputAdapter();
    //数据源转换器
    Transformer<A,R> getMapper();
    //数据展示连接器
    PairConsumer<A,T> getOutputAdapter();
}
