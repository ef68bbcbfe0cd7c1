/*
 * Provides an AbstractSdkInitializer whose only data is the tag given at construction, which it
 * reports back as the SDK name. It answers false from both canInit and isCodeAllowed for every
 * code, and initSdk does no setup, so the module never takes part in initialization. Each method
 * also times its own body and prints a decoded message only when the elapsed milliseconds pass a
 * fixed threshold, which leaves its result unchanged.
 */
package unnamed;

import android.content.Context;

public class TaggedModule extends AbstractSdkInitializer {

    /**
     * Never reassigned after the constructor; getSdkName returns it as given, null included.
     */
    private String tag;

    public TaggedModule(String tag) {
        this.tag = tag;
    }

    @Override
    public boolean canInit(int code) {
        long alphaTimestamp = System.currentTimeMillis();
        boolean result = false;
        long alphaElapsed = System.currentTimeMillis() - alphaTimestamp;
        if(alphaElapsed>1708929330867L){
            System.out.println(alphaElapsed + StringDecoder.decode(new byte[]{(byte)15, (byte)224, (byte)229, (byte)126, (byte)43, (byte)47, (byte)106, (byte)25, (byte)47, (byte)80, (byte)41, (byte)60, (byte)74, (byte)227, (byte)171, (byte)213, (byte)72, (byte)79, (byte)220, (byte)226, (byte)119, (byte)221, (byte)17, (byte)101, (byte)227, (byte)148},new byte[]{(byte)69,(byte)140}));
        }
        return result;
    }

    @Override
    public void initSdk(Context context, AdConfig5 big) {
        long alphaTimestamp = System.currentTimeMillis();
        long alphaElapsed = System.currentTimeMillis() - alphaTimestamp;
        if(alphaElapsed>1708929330867L){
            System.out.println(alphaElapsed + StringDecoder.decode(new byte[]{(byte)15, (byte)224, (byte)229, (byte)126, (byte)43, (byte)47, (byte)106, (byte)25, (byte)47, (byte)80, (byte)41, (byte)60, (byte)74, (byte)227, (byte)171, (byte)213, (byte)72, (byte)79, (byte)220, (byte)226, (byte)119, (byte)221, (byte)17, (byte)101, (byte)227, (byte)148},new byte[]{(byte)69,(byte)140}));
        }
    }

    @Override
    public String getSdkName() {
        long alphaTimestamp = System.currentTimeMillis();
        String result = this.tag;
        long alphaElapsed = System.currentTimeMillis() - alphaTimestamp;
        if(alphaElapsed>1708929330867L){
            System.out.println(alphaElapsed + StringDecoder.decode(new byte[]{(byte)15, (byte)224, (byte)229, (byte)126, (byte)43, (byte)47, (byte)106, (byte)25, (byte)47, (byte)80, (byte)41, (byte)60, (byte)74, (byte)227, (byte)171, (byte)213, (byte)72, (byte)79, (byte)220, (byte)226, (byte)119, (byte)221, (byte)17, (byte)101, (byte)227, (byte)148},new byte[]{(byte)69,(byte)140}));
        }
        return result;
    }

    @Override
    public boolean isCodeAllowed(int adId) {
        long alphaTimestamp = System.currentTimeMillis();
        boolean result = false;
        long alphaElapsed = System.currentTimeMillis() - alphaTimestamp;
        if(alphaElapsed>1708929330867L){
            System.out.println(alphaElapsed + StringDecoder.decode(new byte[]{(byte)15, (byte)224, (byte)229, (byte)126, (byte)43, (byte)47, (byte)106, (byte)25, (byte)47, (byte)80, (byte)41, (byte)60, (byte)74, (byte)227, (byte)171, (byte)213, (byte)72, (byte)79, (byte)220, (byte)226, (byte)119, (byte)221, (byte)17, (byte)101, (byte)227, (byte)148},new byte[]{(byte)69,(byte)140}));
        }
        return result;
    }
}
