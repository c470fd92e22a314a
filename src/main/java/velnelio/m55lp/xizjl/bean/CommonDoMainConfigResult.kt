package velnelio.m55lp.xizjl.bean

/** The /play/get answer: the envelope with the host config as data. */
class CommonDoMainConfigResult : BaseResultInfo() {
    var data: CommonDoMainConfigBean? = null
}
