package velnelio.m55lp.xizjl.bean

/**
 * 配置
 */
class DailySignatureConfig(var data: Config?) : BaseResultInfo()
