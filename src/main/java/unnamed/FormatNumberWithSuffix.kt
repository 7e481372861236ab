package unnamed

/**
 * An amount as the account screens show it, with its unit or currency: [AccountCodeMapper.formatAccountName]'s
 * formatting (its grouping pattern, its placing of the currency); without a [suffix] its default currency.
 */
fun formatNumberWithSuffixDefaults(amount: String, suffix: String? = null): String =
    if (suffix == null) {
        AccountCodeMapper.formatAccountName(bankCode = amount)
    } else {
        AccountCodeMapper.formatAccountName(bankCode = amount, rest = suffix)
    }
