package app.network3

import app.stream.ArkRequestBasic
import app.stream.ArkRequestGeneral
import app.stream.ArkRequestLite
import app.stream.MessageStreamApi
import app.stream.TagsApi

object Services {
    /** 通用 API — 用于 conversations */
    val commonApi: ArkRequestGeneral = ArkRequestGeneral()

    /** SSE 流式 API — 用于消息发送 */
    val chatApi: MessageStreamApi

    val updateApi: TagsApi

    /**
     * Runs once on first access to Services, creating the four APIs in this order; only chatApi
     * and updateApi are kept.
     */
    init {
        // ArkRequestLite 与 ArkRequestBasic 只创建实例，不保存
        ArkRequestLite()
        chatApi = MessageStreamApi()
        ArkRequestBasic()
        updateApi = TagsApi()
    }
}
