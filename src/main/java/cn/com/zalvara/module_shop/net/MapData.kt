package cn.com.zalvara.module_shop.net

/**
 * One attribute row of a goods (GoodEntity.mapData), e.g. name "产地", value "云南".
 */
data class MapData(val name: String?, val value: String?)
