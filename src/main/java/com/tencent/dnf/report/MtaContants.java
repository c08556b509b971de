/*
 * Groups report constants into Setting, Push and Error, all of them empty.
 */
package com.tencent.dnf.report;

/**
 * @Description: MTA 上报相关常量
 */
public interface MtaContants {

    public interface Setting {

    }

    public interface Push {

    }

    public interface Error {

    }
}
