package gatekeeper

/**
 * 准入条件配置
 *
 * @param name 配置的名称
 * @param value 配置对应的值
 */
data class GateKeeper(val name: String, val value: Boolean)
