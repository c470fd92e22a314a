/*
 * Gson type token used to parse each rewardList inner array into List<ListBean>.
 */
package velnelio.m55lp.xizjl.common.pk

import com.google.gson.reflect.TypeToken
import velnelio.m55lp.xizjl.bean.ListBean

class RewardListTypeToken : TypeToken<List<ListBean>>()
