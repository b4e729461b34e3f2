/*
 * Loads the user's credits and matches each one to a product. It flags whether that product
 * appears in the category tree and publishes the resulting rows, errors and loading state as
 * LiveData. The category nodes come from a flow collected in init. They are only read when
 * loadCreditList runs, so if they have not arrived yet, every credit is flagged as missing from
 * the tree. Clicks from the list come back through onCreditClicked and are republished wrapped in
 * a SingleLivetimeEvent.
 */
package de.rendavia.mticket.fragment.credit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.rendavia.mticket.buyticket.category.CategoryRepository
import de.rendavia.mticket.buyticket.credit.CreditRepository
import de.rendavia.mticket.buyticket.product.ProductRepository
import de.rendavia.mticket.model.credit.CreditInfo
import de.rendavia.mticket.model.product.BaseProduct
import de.rendavia.mticket.model.product.ProductIdentifier
import de.rendavia.mticket.model.product.category_tree.CategoryTreeHelper
import de.rendavia.mticket.model.product.category_tree.TreeNode
import de.rendavia.mticket.utils.SingleLivetimeEvent

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class CreditListViewModel(
    private val creditRepository: CreditRepository,
    private val productRepository: ProductRepository,
    private val categoryRepository: CategoryRepository
) : ViewModel() {

    private val _error: MutableLiveData<Throwable> = MutableLiveData()
    val error: LiveData<Throwable> = _error

    private val _loading: MutableLiveData<Boolean> = MutableLiveData()
    val loading: LiveData<Boolean> = _loading

    private val _productList: MutableLiveData<List<BaseProduct>> = MutableLiveData()
    val productList: LiveData<List<BaseProduct>> = _productList

    /**
     * Filled only by the init collector, and each emitted list is appended to what is already
     * here.
     */
    private val categoryList: MutableList<TreeNode> = ArrayList()

    private val _selectedCredit = MutableLiveData<SingleLivetimeEvent<CreditListElement>>()
    val selectedCredit: LiveData<SingleLivetimeEvent<CreditListElement>> = _selectedCredit

    private val _creditList = MutableLiveData<List<CreditListElement>>()
    val creditList: LiveData<List<CreditListElement>> = _creditList

    init {
        viewModelScope.launch {
            // The collection runs in viewModelScope, so it lasts until the view model is cleared.
            categoryRepository.getCategoryList().collect(FlowCollector { nodeList: List<TreeNode> ->
                categoryList.addAll(nodeList)
            })
        }
    }

    fun loadCreditList() {
        viewModelScope.launch {
            try {
                val creditInfoList: List<CreditInfo> = creditRepository.loadCreditInfo()
                // Credits without a product identifier are left out; they have no product.
                val productIdentifiers: List<ProductIdentifier> =
                    creditInfoList.mapNotNull { creditInfo: CreditInfo -> creditInfo.productIdentifier }

                // Entries are nullable and are matched below by identifier, not by position.
                val productList: List<BaseProduct?> =
                    productRepository.getProductListByIdentifierList(productIdentifiers)

                // For example, credits A with identifier 5 and B without one query only [5]. A
                // gets the product whose identifier equals 5 if one was returned, otherwise null.
                val creditList: List<CreditListElement> =
                    creditInfoList.map { creditInfo: CreditInfo ->
                        val product = productList.firstOrNull { product: BaseProduct? ->
                            product!!.productIdentifier == creditInfo.productIdentifier
                        }

                        // The tree check runs only when a product was found, so a null product
                        // always yields false.
                        CreditListElement(
                            creditInfo,
                            product,
                            product != null &&
                                    CategoryTreeHelper.hasProduct(categoryList, product.productIdentifier)
                        )
                    }

                // postValue hands both values to the main thread, so observers may see them a
                // little later.
                _creditList.postValue(creditList)
                // Loading is set to false only on success; the error path leaves it unchanged.
                _loading.postValue(false)
            } catch (e: Throwable) {
                _error.postValue(e)
            }
        }
    }

    fun onCreditClicked(creditListElement: CreditListElement) {
        // setValue must run on the main thread, where the adapter's click listener calls this.
        _selectedCredit.setValue(SingleLivetimeEvent(creditListElement))
    }
}
