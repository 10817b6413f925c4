/*
 * Binds one compulsory-refund document row: its title, allowed-extensions text, optional sample
 * link and the files already attached. User taps are forwarded to the four owner-supplied
 * callbacks. bindViewHolder ignores payloads and fully rebinds through ViewHolder.bind. Because
 * rows are recycled, bind resets each view it may have changed on an earlier row. addFilesLayout
 * builds one view per attached file and tags its callbacks with the row index, so the owner knows
 * which requirement a file belongs to.
 */
package valnevik.com.kmm_cabinet.refund.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import valnevik.com.common.extensions.getCompatColor
import valnevik.com.databinding.ItemCabinetCompulsoryRequestFileBinding
import valnevik.com.databinding.LayoutCompulsoryFileItemBinding
import valnevik.com.kmm_cabinet.refund.presentation.adaptermodel.AviaOrderCompulsoryRefundItemAdapterModel
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

import com.valnevik.R

import java.io.File

class AviaOrderCompulsoryRefundItemDelegateAdapter(
    val onFileUpload: (Int, List<String>) -> Unit,
    val onDeleteFile: (Int, File) -> Unit,
    val onFileOpen: (File) -> Unit,
    val onSampleFileOpen: (String) -> Unit
) :
    DelegateAdapter<AviaOrderCompulsoryRefundItemAdapterModel, AviaOrderCompulsoryRefundItemDelegateAdapter.ViewHolder>(
        AviaOrderCompulsoryRefundItemAdapterModel::class.java
    ) {

    override fun bindViewHolder(
        model: AviaOrderCompulsoryRefundItemAdapterModel,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ItemCabinetCompulsoryRequestFileBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class ViewHolder(private val binding: ItemCabinetCompulsoryRequestFileBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Captured at construction, before any bind alters them, so recycled rows can go back to
         * the layout's original colour and visibility.
         */
        private val defaultUploadTextColors = binding.uploadFileText.textColors
        private val defaultSampleVisibility = binding.sample.visibility

        fun bind(model: AviaOrderCompulsoryRefundItemAdapterModel) {
            binding.title.text = model.fileItem.text
            binding.uploadExtensions.text = model.fileItem.button?.text

            if (!model.isValid) {
                binding.uploadFileText.setTextColor(
                    binding.root.context.getCompatColor(R.color.red)
                )
            } else {
                binding.uploadFileText.setTextColor(defaultUploadTextColors)
            }

            // With no sample, the listener is cleared too. Otherwise a recycled row could open the
            // sample URL of a row bound earlier.
            model.fileItem.sample?.let { sampleUrl ->
                binding.sample.visibility = View.VISIBLE

                binding.sample.setOnClickListener {
                    onSampleFileOpen.invoke(sampleUrl)
                }
            } ?: run {
                binding.sample.visibility = defaultSampleVisibility
                binding.sample.setOnClickListener(null)
            }

            binding.fileUploadLayout.setOnClickListener {
                // The tap does nothing when the button or its mimeTypes is null.
                model.fileItem.button?.mimeTypes?.let { types ->
                    onFileUpload.invoke(model.index, types)
                }
            }

            val filesLayout = binding.filesLayout
            // With no files the layout is only hidden. Its old child views stay inside, because
            // removal happens only in the non-empty branch below.
            filesLayout.isVisible = model.files.isNotEmpty()

            if (model.files.isNotEmpty()) {
                binding.uploadFileText.setTextColor(
                    binding.root.context.getCompatColor(R.color.black_38)
                )

                // Clears the views left from a previous bind, so rebinding does not append
                // duplicate file entries.
                if (filesLayout.childCount != 0) {
                    binding.filesLayout.removeAllViews()
                }

                addFilesLayout(model.index, model.files, binding.root).forEach { view ->
                    binding.filesLayout.addView(view)
                }
            }
        }

        fun addFilesLayout(
            index: Int,
            files: List<File>,
            parent: ViewGroup
        ): List<View> {

            val filesViews = mutableListOf<View>()

            // Views keep the order of files. Each is inflated with attachToRoot false, using
            // parent only for context and layout params, and the caller adds it to filesLayout.
            files.forEach { file ->
                val fileView = LayoutCompulsoryFileItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                fileView.fileName.text = file.name

                // The lambda captures this file and the row index, so a delete reports exactly
                // which file in which row was tapped.
                fileView.deleteImage.setOnClickListener {
                    onDeleteFile.invoke(index, file)
                }

                fileView.fileLayout.setOnClickListener {
                    onFileOpen.invoke(file)
                }

                filesViews.add(fileView.root)
            }

            return filesViews
        }
    }
}
