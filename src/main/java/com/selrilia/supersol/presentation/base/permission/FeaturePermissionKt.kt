package com.selrilia.supersol.presentation.base.permission
