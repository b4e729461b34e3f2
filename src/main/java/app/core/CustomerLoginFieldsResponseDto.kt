package app.core

class CustomerLoginFieldsResponseDto(val layoutBlocks: List<FormSection>)
