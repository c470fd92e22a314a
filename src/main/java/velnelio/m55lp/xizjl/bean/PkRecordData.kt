/*
 * Result type that adds a non-null RecordData list; the generated equals and hashCode compare only
 * data.
 */
package velnelio.m55lp.xizjl.bean

data class PkRecordData(
val data:List<RecordData>
):BaseResultInfo()
