// Stand-in for the Kustomer chat SDK's KusCustomerDescribeAttributes (customer data sent by describeCustomer).
package com.kustomer.core.models.chat

data class KusCustomerDescribeAttributes(
    val emails: List<KusEmail>? = null,
    val customAttributes: Map<String, Any>? = null
)
