/*
 * A plain holder for one ad's details as a plug-in reports them. Each field is set by its setter
 * and read back unchanged, except that setting the source type also rewrites the source.
 */
package unnamed;

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

/**
 * What a plug-in tells about its ad (AbstractSdkPlugin.createController): network, ad id, kind, price, source.
 */
public class AdInfo4 {
    private String sdkName;
    private String adId;
    private String title;
    private String landingUrl;
    private String requestId;
    private AInfoAdSourceType sourceType;
    private String sourceId;
    private String source;
    /**
     * Stays 0.0 until setEcpm is called.
     */
    private double ecpm;

    public String getSdkName() {
        return sdkName;
    }

    public void setSdkName(String sdkName) {
        this.sdkName = sdkName;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public AInfoAdSourceType getSourceType() {
        return sourceType;
    }

    /**
     * Order matters: setSource("x") followed by setSourceType(T) leaves source as T.name(), and a
     * null type clears source to null.
     */
    public void setSourceType(AInfoAdSourceType sourceType) {
        this.sourceType = sourceType;
        this.source = sourceType == null ? null : sourceType.name(); // the kind is the source unless a caller names one
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSource() {
        return source;
    }

    /**
     * Overrides the source taken from the type until setSourceType is called again.
     */
    public void setSource(String source) {
        this.source = source;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }
}
