package views

import android.view.View
import recycler.BaseViewHolder

/** Holders of the document and region list rows. */
class DocumentPrimaryViewHolder(view: View) : BaseViewHolder(view)

class DocumentSecondaryViewHolder(view: View) : BaseViewHolder(view)

class RegionPrimaryViewHolder(view: View) : BaseViewHolder(view)

class RegionSecondaryViewHolder(view: View) : BaseViewHolder(view)
