package velnelio.m55lp.xizjl.bean

import java.io.Serializable

/**
 * The host for each service, as /play/get answers them. Until an answer arrives each one is the
 * built-in host the code's URLs are written with, so nothing is rewritten.
 */
class CommonDoMainConfigBean : Serializable {
    var mainUrl: String = "https://api.streamhost.example"
    var webUrl: String = "https://www.streamhost.example"
    var payUrl: String = "https://pay.streamhost.example"
    var uploadUrl: String = "https://upload.streamhost.example"
    var statUrl: String = "https://stat.streamhost.example"
    var ocxUrl: String = "https://ocx.img.streamhost.example"
    var resourceUrl: String = "https://img.img.streamhost.example"
    var sinaUrl: String = "http://www.partnerhost.example"
    var h5Url: String = "https://h5.streamhost.example"
    var byGameUrl: String = ""
}
