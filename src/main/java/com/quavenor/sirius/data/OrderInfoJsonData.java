/*
 * Order data with public mutable fields and no logic. quantity defaults to 1, and every other
 * field starts at its Java default: null, 0 or false.
 */
package com.quavenor.sirius.data;

import com.onesdk.android.baselib.model.PayType;

import java.io.Serializable;

/**
 * Serializable, so a whole instance can travel in an Intent or Bundle. No serialVersionUID is
 * declared, so the default one derived from the class is used.
 */
public class OrderInfoJsonData implements Serializable {
    public boolean singlePay;//是否单次支付

    public String orderSign;//订单签名

    public PayType payType;//支付方式
    /**
     * 游戏道具配置id
     */
    public String productId;
    /**
     * 游戏道具购买数量一般为1
     */
    public int quantity=1;
    /**
     * 游戏道具名称
     */
    public String productName;
    /**
     * 游戏道具介绍
     */
    public String productDesc;

    /**
     * 充值金额
     */
    public int amount;
    /**
     * 游戏币数量
     */
    public int gameMoney;

    /**
     * 游戏区服id，如果有区服的话就必须传，没有的话可不传
     */
    public String cpServerId;

    /**
     * 游戏区服名称，如果有区服的话就必须传，没有的话可不传
     */
    public String cpServerName;

    /**
     * 请注意各个渠道现在角色名，角色id要和游戏名、游戏id一一对应，也就是说不能更新服务器后角色名会改
     * * 但是id不会改，这样会导致后台新玩家旧玩家不统一，扎到会重复创建角色
     */
    public String roleName;
    /**
     * 游戏角色创建结果id
     */
    public String roleId;
    /**
     * 发送邮箱
     */
    public String userName;


    public String uid;

    /**
     * cp订单号，必须保证唯一
     */
    public String outTradeNo;

    public String notifyUrl;
    /**
     * 额外数据，cp侧希望通知的数据，我们服务端会原样返回,比如角色id就可以放在这个参数里面
     */
    public String extensionInfo;
    //支付宝专用字段
    public String sandboxKey;
}
