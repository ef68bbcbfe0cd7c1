/*
 * Orders AdLoaderItem objects by their loader's getEcpm value, highest first, as a raw Comparator.
 * compare casts both arguments and hands them to compareScores. Each of the two methods times
 * itself and prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import java.util.Comparator;

/**
 * 评分比较器
 * 
 * 用于比较两个广告加载器的评分，按评分降序排列
 */
public class ScoreComparator implements Comparator {
    
    @Override
    public int compare(Object obj1, Object obj2) {
        long start = System.currentTimeMillis();
        // Any argument that is not an AdLoaderItem throws ClassCastException here.
        int result = compareScores((AdLoaderItem) obj1, (AdLoaderItem) obj2);
        long spend = System.currentTimeMillis() - start;
        if (spend > 1708929330687L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    /**
     * 比较两个广告加载器的评分
     * 
     * @param item1 第一个广告项
     * @param item2 第二个广告项
     * @return 比较结果，评分高的排在前面
     */
    public int compareScores(AdLoaderItem item1, AdLoaderItem item2) {
        long start = System.currentTimeMillis();
        double score1 = item1.loader.getEcpm();
        double score2 = item2.loader.getEcpm();
        
        // 降序排列（评分高的在前）
        int result = Double.compare(score2, score1);
        long spend = System.currentTimeMillis() - start;
        if (spend > 1708929330687L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
