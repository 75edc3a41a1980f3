package com.eltator.gamebox.utils;

public class RatioSizeUtils {
    /**
     * 获取基于基准值baseWidth比例的值
     * @param radioValue 比例值 用于计算比例的基值,如,当要求高是按长的比例来设定的话,值就为长的默认固定值
     * @param baseWidth  基准参考长值
     * @param baseHeight  基准参考宽值
     * @return
     */
    public static int getBaseHeight(int radioValue,int baseWidth,int baseHeight){
        // The result is truncated: radioValue 360 with base 1080x608 gives 202. This is float
        // division, so a zero base gives Infinity rather than an exception.
        float ratio = (float) radioValue/baseWidth;
        int height = (int)(ratio*baseHeight);
        return height;
    }

    /**
     * 获取基于基准值baseHeight比例的宽值
     * @param radioValue
     * @param baseWidth
     * @param baseHeight
     * @return
     */
    public static int getBaseWidth(int radioValue,int baseWidth,int baseHeight){
        // Same as getBaseHeight, with the ratio taken over baseHeight instead.
        float ratio = (float) radioValue/baseHeight;
        int width = (int)(ratio*baseWidth);
        return width;
    }
}
