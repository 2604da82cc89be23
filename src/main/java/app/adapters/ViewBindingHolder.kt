/*
 * Wraps a native small template binding as a RecyclerView holder, exposed through viewBinding.
 */
package app.adapters

import androidx.recyclerview.widget.RecyclerView
import app.binding.NewNativeSmallTemplateBinding

class ViewBindingHolder(var viewBinding: NewNativeSmallTemplateBinding) :
    RecyclerView.ViewHolder(viewBinding.root)
