package com.nornerix.microbanking.topupAll.datapack.pojo;

/**
 * A data pack offered by a data-pack top-up service.
 */
public class DataPackPackage {
}
